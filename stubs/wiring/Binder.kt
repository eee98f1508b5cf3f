// Stand-in for a Firebase component binder (renamed SDK internal, not rebuilt), whose deferred call is bind.
package wiring

import deferred.Provider
import hooks.Hook

class Binder { companion object { @JvmStatic fun bind(hook: Hook?, provider: Provider?) {} } }
