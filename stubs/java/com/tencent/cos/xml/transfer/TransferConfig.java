// Stand-in for the Tencent COS client's transfer settings: not served by any registry. Every upload
// here is one PUT, so there is nothing to set.
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    public static class Builder {
        public TransferConfig build() {
            return new TransferConfig();
        }
    }
}
