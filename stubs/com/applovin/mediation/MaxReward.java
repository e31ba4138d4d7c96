// Stand-in for com.applovin.mediation.MaxReward (AppLovin SDK class, not served by any registry): only the members compiled code uses; it does no work of its SDK.
package com.applovin.mediation;

public interface MaxReward {
}
