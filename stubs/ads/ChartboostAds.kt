// Stand-ins for Chartboost's ad types (Chartboost SDK, renamed, not rebuilt): types only.
package ads

class BannerAd
class InterstitialAd
class RewardedAd
