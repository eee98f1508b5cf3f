// Stand-ins for the bundled ad SDK's slot settings (renamed, not rebuilt).
package slot

class SlotSettings(@JvmField val viewThrough: ViewThroughSetting?)

class ViewThroughSetting(@JvmField val action: Int)
