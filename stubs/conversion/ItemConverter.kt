// Stand-in for an SDK item mapper (renamed, not rebuilt), whose call is convert.
package conversion

import items.Item

class ItemConverter { companion object { @JvmStatic fun convert(item: Item?): Any? = null } }
