/*
 * Runs a singly linked chain of steps over a value, recording each step's result code and elapsed
 * time and reporting the outcome through a callback. Calling start on the first node runs process,
 * and run then does one of three things: it reports a failure and stops, it hands control to the
 * next node's start, or, at the tail, it reports the chain as complete. Each node keeps its own
 * name, code and cost, and toChainJson walks the links from a node onward to collect them.
 */
package com.vivo.push.restructure.monitor.node;

import com.vivo.push.restructure.monitor.BasePresenter;
import com.vivo.push.util.Logger;
import com.vivo.push.util.ThreadManager;

import org.json.JSONArray;
import org.json.JSONObject;

abstract class MessageNode<T>
{
    protected T value;
    private MessageNode next;
    private String name;
    private NodeCallback callback;

    /**
     * Both stay -1 until run has finished, so a node after a failed step shows code -1 and cost -1
     * in the chain JSON.
     */
    private long cost = -1;
    private int code = -1;

    /**
     * When true, start hands the node to the shared executor instead of running it on the caller's
     * thread; nothing shown here sets it.
     */
    private boolean async = false;
    
    public MessageNode(String name, BasePresenter value, NodeConfig callback)
    {
        this.name = name;
        this.value = (T) value;
        this.callback = callback;
    }

    protected abstract int process(T t);

    /**
     * A process result of 0 means success; any other code stops the chain at this node and is
     * passed to onNodeFailed.
     */
    final void run()
    {
        long startTime = System.currentTimeMillis();
        this.code = process(this.value);
        // Cost is wall-clock milliseconds around process only, not including the later nodes this
        // call goes on to start.
        cost = System.currentTimeMillis() - startTime;
        int processCode = this.code;
        if (processCode != 0)
        {
            NodeCallback nodeCallback = this.callback;
            if (nodeCallback != null)
            {
                nodeCallback.onNodeFailed(this, this.value, processCode);
            }
            return;
        }
        MessageNode messageNode = this.next;
        if (messageNode != null)
        {
            // With synchronous nodes the whole rest of the chain runs inside this call, one stack
            // level deeper per node.
            messageNode.start();
            return;
        }
        // Reached only on the tail node after a successful process, so onChainComplete fires once
        // per fully successful pass.
        NodeCallback nodeCallback2 = this.callback;
        if (nodeCallback2 != null)
        {
            nodeCallback2.onChainComplete(this.value);
        }
    }

    public final void start()
    {
        if (this.async)
        {
            ThreadManager.getExecutor().execute(new AsyncNodeTask(this));
        } else
        {
            run();
        }
    }

    public final void setCost(long j)
    {
        this.cost = j;
    }

    public final void setNext(MessageNode messageNode)
    {
        // Linking a node to itself is ignored, since it would make run and toChainJson repeat
        // forever.
        if(this != messageNode)
        {
            this.next = messageNode;
        }
    }

    public synchronized String toJson()
    {
        JSONObject jSONObject = new JSONObject();
        try
        {
            jSONObject.put("name", this.name);
            jSONObject.put("code", this.code);
            jSONObject.put("cost", this.cost);
        } catch (Exception e)
        {
            Logger.error("AbstractMessageNodeMoni", e);
        }
        return jSONObject.toString();
    }

    public final JSONArray toChainJson()
    {
        JSONArray jSONArray = new JSONArray();
        MessageNode messageNode = this;
        while (messageNode != null)
        {
            try
            {
                // Each element is the node's JSON text as a string, not a nested object; an
                // exception ends the walk and returns the elements gathered so far.
                jSONArray.put(messageNode.toJson());
                messageNode = messageNode.next;
                continue;
            } catch (Exception e)
            {
                Logger.error("AbstractMessageNodeMoni", e);
            }
            break;
        }
        return jSONArray;
    }

}
