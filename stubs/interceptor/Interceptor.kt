// Stand-ins for Room's QueryInterceptorDatabase and QueryInterceptorProgram (renamed, not rebuilt): types only.
package interceptor

class InterceptingDatabase
class InterceptorProgram
