// Stand-in for the Getui SDK: not served by any registry. A caller that the tree's TaskScheduler
// hands to a CallerTask; only the type is used.
package com.getui.gtc.dim;

public interface Caller {
}
