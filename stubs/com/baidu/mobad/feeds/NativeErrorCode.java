// Stand-in for the Baidu ad SDK's native error codes (the real ad service is not part of this project).
package com.baidu.mobad.feeds;

public enum NativeErrorCode {
    LOAD_AD_FAILED
}
