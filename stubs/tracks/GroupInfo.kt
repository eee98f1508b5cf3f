// Stand-in for a track group type (renamed player internal, not rebuilt): a type only.
package tracks

class GroupInfo
