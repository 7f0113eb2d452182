// Stand-in for the vivo push SDK: not served by any registry. The value that a chain of the
// tree's MessageNode works on; the node only holds it.
package com.vivo.push.restructure.monitor;

public interface BasePresenter {
}
