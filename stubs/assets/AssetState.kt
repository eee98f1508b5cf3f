// Stand-in for Five ad SDK's asset state (renamed, not rebuilt).
package assets

enum class AssetState { LOADED }
