// Stand-in for the UTF-8 charset constant that Firebase Sessions uses (renamed).
package text

import java.nio.charset.Charset

object Encodings { val charset: Charset = Charsets.UTF_8 }
