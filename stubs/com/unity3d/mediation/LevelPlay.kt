// Stand-ins for Unity LevelPlay public types (com.unity3d.mediation, not rebuilt): types only.
package com.unity3d.mediation

class LevelPlayAdInfo
interface LevelPlayInitListener
