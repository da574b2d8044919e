// Stand-in for an obfuscated name: an unidentified library type, used only as a type argument.
package com.d.a;

public class f_2 {
}
