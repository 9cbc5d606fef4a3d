/*
 * Declares the queries, plus a few void operations, that one object supplies over nodes, items,
 * kinds, parameters, arguments, ranges and components, so callers can work through this interface
 * alone. Nodes are NodeBase values; NodeView is a subtype that asView returns and that has its own
 * group of queries. Items are e_2 values and kinds are h_2 values. Several indexed lookups come
 * with a matching count, such as argumentCount with argumentAt and kindParameterCount with
 * kindParameterAt, and nodeArgumentAt, itemArgumentAt and argumentFor all return the argument type
 * e0_2. The methods returning G_2 derive a node value from a node, item, range or wrapper.
 */
package mapping.filtered;

import Q4.F_2;
import Q4.G_2;
import Q4.L_2;
import Q4.Z_2;
import Q4.e0_2;
import Q4.o0_2;
import Q4.o_2;
import Q4.s_2;

import R4.k_2;

import T4.c_2;
import T4.d_2;
import T4.e_2;
import T4.g_2;
import T4.h_2;
import T4.i_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface NodeMapper {
    Z_2 nodeDescriptor(NodeBase node);

    void checkNode(NodeBase node);

    e0_2 nodeArgumentAt(NodeBase node, int index);

    e_2 unwrapItem(e_2 item);

    boolean isNodeMarked(NodeBase node);

    boolean areKindsEqual(h_2 first, h_2 second);

    G_2 rangeLowerEnd(d_2 range);

    boolean isNodeOptional(NodeBase node);

    s_2 itemShape(e_2 item);

    boolean isKindFinal(h_2 kind);

    o0_2 viewComponent(NodeView view);

    boolean isArgumentOpen(e0_2 argument);

    G_2 itemLowerNode(e_2 item);

    G_2 withOptional(NodeBase node, boolean optional);

    R4.a_2 nodeAttributes(NodeBase node);

    G_2 itemUpperNode(e_2 item);

    G_2 wrapperNode(c_2 wrapper);

    G_2 originalNode(NodeBase node);

    boolean isViewMarked(NodeView view);

    Z_2 itemDescriptor(e_2 item);

    int kindParameterCount(h_2 kind);

    e0_2 argumentFor(D4.b_2 source);

    boolean isNodeStable(NodeBase node);

    Collection nodeMembers(NodeBase node);

    boolean isItemError(e_2 item);

    i_2 kindParameterAt(h_2 kind, int index);

    g_2 nodeArguments(NodeBase node);

    NodeBase lowerNode(NodeBase node);

    void checkItem(e_2 item);

    F_2 rangeBounds(d_2 range);

    G_2 itemNode(e_2 item);

    boolean isParameterOf(i_2 parameter, h_2 kind);

    Collection kindParents(h_2 kind);

    List itemChildren(e_2 item);

    e0_2 argumentAt(g_2 arguments, int index);

    boolean isItemOptional(e_2 item);

    k_2 viewStatus(NodeView view);

    boolean isComponentEmpty(o0_2 component);

    NodeView asView(NodeBase node);

    boolean isKindInterface(h_2 kind);

    G_2 rangeUpperEnd(d_2 range);

    int itemArgumentCount(e_2 item);

    boolean isKindLocal(h_2 kind);

    boolean isNodePrimitive(NodeBase node);

    int argumentCount(g_2 arguments);

    boolean isNodeStub(NodeBase node);

    boolean isViewProjected(NodeView view);

    List kindParameters(h_2 kind);

    L_2 itemLimits(e_2 item);

    o0_2 itemComponent(e_2 item);

    void attachKind(NodeBase node, h_2 kind);

    int parameterIndex(i_2 parameter);

    void releaseNode(NodeBase node);

    boolean isKindAbstract(h_2 kind);

    o0_2 mergeComponents(ArrayList components);

    e0_2 itemArgumentAt(e_2 item, int index);

    boolean areNodesEqual(NodeBase first, NodeBase second);

    o_2 nodeOrigin(NodeBase node);

    o0_2 argumentComponent(e0_2 argument);

    boolean isKindAnonymous(h_2 kind);

    int argumentVariance(e0_2 argument);

    int viewStatusCode(NodeView view);

    boolean isKindInner(h_2 kind);

    boolean isKindPrimitive(h_2 kind);

    boolean isItemFlexible(e_2 item);
}
