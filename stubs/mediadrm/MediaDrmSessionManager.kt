// Stand-in for media3's DrmSessionReference (renamed, not rebuilt): a type only.
package mediadrm

class MediaDrmSessionManager { interface SessionHandle }
