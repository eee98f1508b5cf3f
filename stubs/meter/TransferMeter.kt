// Stand-in for media3's BandwidthMeter.EventListener (not rebuilt): a type only.
package meter

class TransferMeter { interface Listener }
