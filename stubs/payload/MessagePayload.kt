// Stand-in for a Firebase Messaging payload (renamed, not rebuilt): a type only.
package payload

class MessagePayload
