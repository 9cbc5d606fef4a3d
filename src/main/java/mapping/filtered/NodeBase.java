/*
 * Marker subtype of e_2 with no members, taken by NodeMapper's node methods.
 */
package mapping.filtered;

import T4.e_2;

public interface NodeBase extends e_2 {
}
