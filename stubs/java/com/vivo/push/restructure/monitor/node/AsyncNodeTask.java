// Stand-in for the vivo push SDK: not served by any registry. Runs a MessageNode on the thread
// that ThreadManager's executor gives it.
package com.vivo.push.restructure.monitor.node;

final class AsyncNodeTask implements Runnable {

    private final MessageNode node;

    AsyncNodeTask(MessageNode node) {
        this.node = node;
    }

    @Override
    public void run() {
        node.run();
    }
}
