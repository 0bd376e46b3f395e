// Stand-in for the AppLovin SDK (an ad network is not rebuilt): an ad received for a zone.
package com.applovin.sdk;

public class AppLovinAd {
	private final String zoneId;

	public AppLovinAd(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneId() {
		return zoneId;
	}
}
