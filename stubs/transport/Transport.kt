// Stand-ins for datatransport's TransportContext, EventInternal and Transformer (renamed, not rebuilt).
package transport

class Route
class Payload
interface PayloadTransformer { fun apply(input: Any?): Any? }
