/*
 * Retrofit converter factory that decodes responses typed as WhispersResultBeanV2 with
 * kotlinx.serialization and hands every other type to the next converter in the chain. ApiFactory
 * registers it after the scalars converter and before Gson, so Gson only sees types that this
 * factory passes on.
 */
package com.dordarex.whisperschina.network.basic

import com.dordarex.whisperschina.network.request.result.WhispersResultBeanV2
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.serializer
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

internal class CustomerConverterFactory(
    private val json: Json = Json { configureJson(this) }
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        // Only a parameterized type matches, for example WhispersResultBeanV2<Foo>; a raw
        // WhispersResultBeanV2 goes to the delegate.
        if (type is ParameterizedType && type.rawType == WhispersResultBeanV2::class.java) {
            // Builds the serializer from the full generic type, so the type argument Foo is
            // decoded as well.
            val serializer: KSerializer<Any> = json.serializersModule.serializer(type)

            return Converter<ResponseBody, Any> { body -> decodeBody(json, serializer, body) }
        }

        // 请求体内容不是WhispersResultBeanV2(也可能是其它自定义的resultbean)，交给后续的转换器处理
        val delegate = retrofit.nextResponseBodyConverter<Any?>(this, type, annotations)

        // Skipping this factory lets the converter that follows it in Retrofit's list handle the
        // body.
        return Converter<ResponseBody, Any?> { body ->
            delegate.convert(body)
        }
    }

    companion object {
        private fun decodeBody(json: Json, serializer: KSerializer<Any>, body: ResponseBody): Any {
            // string() reads the whole body into memory, and the body cannot be read again
            // afterwards.
            val string = body.string()
            return json.decodeFromString(serializer, string)
        }

        private fun configureJson(builder: JsonBuilder) {
            // Fields the server sends that the target class lacks are ignored instead of failing
            // the decode.
            builder.ignoreUnknownKeys = true
        }
    }
}
