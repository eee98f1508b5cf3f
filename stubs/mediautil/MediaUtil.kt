// Stand-in for media3's Consumer (not rebuilt), under the name app/bundle uses.
package mediautil

interface MediaConsumer
