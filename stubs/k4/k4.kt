// Stand-in for a media player library's release build: holder of a renderer.
package k4

class c_2(val m: Any)
