// Stand-ins for Firebase component internals (renamed, not rebuilt): ComponentFactory / ComponentContainer, ComponentRegistrarProcessor, a registry and its entries.
package components

import com.google.firebase.components.ComponentRegistrar

interface InstanceContainer
interface InstanceFactory { fun create(container: InstanceContainer?): Any? }
interface RegistrarProcessor { fun process(registrar: ComponentRegistrar?): List<*>? }
interface Registry { fun register(entry: Entry?) }
class Entry
