package com.dordarex.whisperschina.localstorage

import java.lang.reflect.Type
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * The private constructor plus the throwing init block mean this class is never instantiated, so
 * it is used only through the companion.
 */
class JsonUtil private constructor() {
    init {
        throw UnsupportedOperationException("Can not be created！")
    }

    companion object {
        private var gson: Gson? = null

        /**
         * Runs once when the companion is first loaded, so the single shared instance is ready
         * before any call.
         */
        init {
            if (gson == null) {
                gson = Gson()
            }
        }

        /**
         * 将Json字符串转换为需要的类型的对象
         *
         * @param json 需要转换的字符串
         * @param type 对象的类型
         * @param <T>  需要得到的类型对象
         * @return 需要得到的类型对象
         */
        fun <T> toObject(json: String?, type: Type?): T? {
            return gson?.fromJson<T>(json, type)
        }

        /**
         * 将一个对象转换为Json字符串
         *
         * @param object 需要转换成为字符串的对象
         * @param <T>    需要转换成为字符串的对象
         * @return 返回一个Json字符串
         */
        fun <T> toJson(`object`: T?): String? {
            return gson?.toJson(`object`)
        }

        /**
         * convert a json string to an object
         *
         * @param clz Class
         */
        fun <T> toObject(jsonString: String?, clz: Class<T>?): T? {
            return gson?.fromJson(jsonString, clz)
        }

        /**
         * convert a json string to a list
         *
         * @param cls  Class
         */
        fun <T> toObjectList(json: String?, cls: Class<T>): List<T> {
            // Uses its own new instance per call rather than the shared gson field.
            val gson = Gson()
            val list: MutableList<T> = ArrayList()
            val array =
                JsonParser.parseString(json).asJsonArray
            for (elem in array) {
                // Passing cls keeps the element type at runtime, because T itself is erased.
                list.add(gson.fromJson(elem, cls))
            }
            return list
        }
    }
}
