// Stand-in for an SDK callback interface (renamed, not rebuilt): a type only.
package queue

class WorkQueue { interface Callback }
