// Stand-in for an ExoPlayer AnalyticsListener variant (renamed, not rebuilt): a type only.
package observers

interface Observer
