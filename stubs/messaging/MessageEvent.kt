// Stand-in for a Firebase In-App Messaging event type (renamed, not rebuilt): a type only.
package messaging

class MessageEvent
