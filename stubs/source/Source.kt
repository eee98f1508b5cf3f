// Stand-in for media3's LoadEventInfo (renamed, not rebuilt): a type only.
package source

class LoadEventInfo
