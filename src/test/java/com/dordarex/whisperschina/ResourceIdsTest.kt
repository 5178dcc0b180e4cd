/*
 * Checks that each resource id the app's sources read from the holder classes in package unnamed
 * equals the id the generated R class gives that name. R is indexed by type byte and name, the
 * sources are scanned for holder.field reads (import aliases included), and each read field's
 * value is looked up in that index, so a holder value that differs from R is reported with both
 * numbers.
 */
package com.dordarex.whisperschina

import java.io.File
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Test

/** The code reads resources by the numbers its holder classes keep; public.xml must give each name that number. */
class ResourceIdsTest {
    /**
     * Simple names of the holder classes; the scan's regex is built from them and their own files
     * are skipped, so a holder missing here is never checked.
     */
    private val holders = listOf(
        "ColorIds", "ColorRes", "ColorRes2", "ColorRes3", "ColorResourceIds", "ColorResources", "ColorResources2",
        "ColorResources3", "DimensionIds", "DrawableIds", "DrawableIds2", "DrawableIds3", "DrawableIds4", "DrawableIds5",
        "DrawableIds6", "DrawableRes", "DrawableResourceIds", "DrawableResources", "DrawableResources2",
        "DrawableResources3", "DrawableResources4", "DrawableResources5", "DrawableResources6", "DrawableResources7",
        "DrawableResources8", "LayoutIds", "LayoutIds2", "ResourceIds", "ResourceIds2", "ResourceIds3", "ResourceIds4",
        "StringIds", "StringResIds", "StringResIds2", "StringResourceIds", "StringResourceIds2", "StringResourceIds3",
        "StringResourceIds4", "StringResourceIds5", "StringResourceIds6", "StringResourceIds7", "StringResources",
        "StringResources2", "StringResources3", "StringResources4", "StringResources5", "StringResources6",
        "StringResources7", "StringResources8", "StringResources9", "ViewIds", "ViewIds2", "ViewIds3", "ViewIds4",
        "ViewIds5", "ViewIds6", "ViewIds7", "ViewResourceIds",
    )

    @Test
    fun everyHolderFieldIsTheIdThatAaptGaveItsName() {
        // type byte of the ids -> name -> id, from the generated R
        val linked = HashMap<Int, HashMap<String, Int>>()
        // aapt packs an id as 0xPPTTEEEE: package byte, type byte, then entry.
        for (type in R::class.java.classes) {
            for (f in type.fields) {
                // Only static int fields are ids; int[] styleable arrays fail the type check.
                if (f.type != Int::class.javaPrimitiveType || !Modifier.isStatic(f.modifiers)) continue
                val id = f.getInt(null)
                // Ids whose top byte is not 0x7f, the app package, are dropped; small styleable
                // index values such as 0 go with them.
                if (id ushr 24 != 0x7f) continue
                // Keyed by type byte so a string and a view id with the same name stay apart:
                // 0x7f0a0123 ushr 16 is 0x7f0a, and with 0xff gives type 0x0a.
                linked.getOrPut(id ushr 16 and 0xff) { HashMap() }[f.name] = id
            }
        }
        val wrong = mutableListOf<String>()
        var checked = 0
        for ((holder, name) in readsInTheCode()) {
            val f = Class.forName("unnamed.$holder").getField(name)
            run {
                val id = f.getInt(null)
                // The type byte comes from the holder's own value, so a value of the wrong type is
                // looked up in another type's map and comes back null or different.
                val actual = linked[id ushr 16 and 0xff]?.get(f.name)
                checked++
                if (actual != id) wrong += "$holder.${f.name}=0x${Integer.toHexString(id)} linked 0x${actual?.let(Integer::toHexString)}"
            }
        }
        // An empty scan would pass the mismatch check with nothing compared, for example when the
        // relative src/main/java path does not reach the sources.
        assertEquals(true, checked > 1000)
        // Only the first 40 mismatches go in the message; the size compared counts all of them.
        assertEquals("$checked fields checked; mismatches:\n" + wrong.take(40).joinToString("\n"), 0, wrong.size)
    }

    /** (holder, field) pairs that the sources read, through the holder's name or an import alias of it. */
    private fun readsInTheCode(): Set<Pair<String, String>> {
        val reads = HashSet<Pair<String, String>>()
        File("src/main/java").walk().filter { it.extension == "kt" || it.extension == "java" }.forEach { file ->
            if (file.parentFile.name == "unnamed" && file.nameWithoutExtension in holders) return@forEach
            val text = file.readText()
            // Per file, each holder name maps to itself, and that file's import aliases are added
            // on top.
            val names = holders.associateBy { it }.toMutableMap()
            Regex("""import unnamed\.(\w+) as (\w+)""").findAll(text).forEach { m ->
                if (m.groupValues[1] in holders) names[m.groupValues[2]] = m.groupValues[1]
            }
            // The leading word boundary keeps MyViewIds.x from matching as ViewIds.x; for
            // ViewIds2.x the ViewIds branch fails at the dot and ViewIds2 matches.
            val pattern = Regex("""\b(${names.keys.joinToString("|")})\.([A-Za-z_]\w*)""")
            pattern.findAll(text).forEach { m ->
                val holder = names.getValue(m.groupValues[1])
                val field = m.groupValues[2]
                // Matches that are not public fields of the holder, such as method calls, throw
                // and are dropped; the set keeps one entry per pair.
                if (runCatching { Class.forName("unnamed.$holder").getField(field) }.isSuccess) reads += holder to field
            }
        }
        return reads
    }
}
