// Stand-in for a Firebase component setup (renamed SDK internal, not rebuilt), whose deferred call is register.
package setup

import components.Entry

class Setup { companion object { fun register(setup: Setup?, entry: Entry?) {} } }
