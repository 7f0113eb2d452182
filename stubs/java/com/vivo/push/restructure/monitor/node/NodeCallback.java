// Stand-in for the vivo push SDK: not served by any registry. What the tree's MessageNode tells
// when a node fails (the node, the value and its code) or when the whole chain has passed.
package com.vivo.push.restructure.monitor.node;

interface NodeCallback {

    void onNodeFailed(MessageNode node, Object value, int code);

    void onChainComplete(Object value);
}
