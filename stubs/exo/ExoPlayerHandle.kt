// Stand-in for the bundled ad SDK's ExoPlayer handle (renamed, not rebuilt).
package exo

class ExoPlayerHandle
