// Stand-in for the bundled ad SDK's server setting (renamed, not rebuilt): the host its requests go to.
package config

class ServerConfig(@JvmField val host: String)
