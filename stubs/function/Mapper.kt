// Stand-in for a mapping function interface (renamed SDK internal, not rebuilt).
package function

interface Mapper { fun apply(value: Any?): Any? }
