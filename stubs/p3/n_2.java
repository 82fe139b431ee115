package p3;

/** Stand-in for the Mobile Ads OnUserEarnedRewardListener (see {@link AdStandIn}): h() is the reward. */
public interface n_2 {
    void h();
}
