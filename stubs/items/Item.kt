// Stand-in for an SDK item (renamed, not rebuilt): a type only.
package items

class Item
