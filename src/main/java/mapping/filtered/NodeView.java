/*
 * Marker subtype of NodeBase, with no members, used by NodeMapper's view queries.
 */
package mapping.filtered;

public interface NodeView extends NodeBase {
}
