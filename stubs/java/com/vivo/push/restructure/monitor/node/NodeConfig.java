// Stand-in for the vivo push SDK: not served by any registry. The setting that a MessageNode is
// built with, which it keeps as its callback.
package com.vivo.push.restructure.monitor.node;

interface NodeConfig extends NodeCallback {
}
