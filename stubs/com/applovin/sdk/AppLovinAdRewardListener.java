// Stand-in for the AppLovin SDK (an ad network is not rebuilt): the type of a reward listener, which
// the wrappers pass as null.
package com.applovin.sdk;

/**
 * Declares no callbacks in this stub, unlike the SDK's, which has userRewardVerified and others.
 */
public interface AppLovinAdRewardListener {
}
