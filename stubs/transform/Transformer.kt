// Stand-in for datatransport's Transformer (renamed, not rebuilt): a type only.
package transform

interface Transformer
