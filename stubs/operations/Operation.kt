// Stand-in for an SDK callback interface (renamed, not rebuilt): a type only.
package operations

class Operation { interface Callback }
