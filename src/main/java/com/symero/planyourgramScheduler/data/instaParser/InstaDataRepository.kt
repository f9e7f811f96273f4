/*
 * Downloads a page over HTTP and turns the JSON object embedded in it into InstaParsedData.
 * extractInstaDataFromUrl drives the flow: getUrlConnection fetches the body, extractJson cuts out
 * the object, and a lenient Gson with InstaParserTypeAdapter parses it. Each helper catches its
 * own exceptions and signals failure with null or an empty string.
 */
package com.symero.planyourgramScheduler.data.instaParser

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.symero.planyourgramScheduler.data.instaParser.model.InstaParsedData
import com.symero.planyourgramScheduler.data.source.remote.typeAdapters.InstaParserTypeAdapter
import logging.PlaybackLogger
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

class InstaDataRepository : InstaDataSource {

    /**
     * Keeps the text from the window._sharedData marker up to the next </script>, drops the
     * assignment prefix and cuts at the last semicolon. If the marker or a delimiter is missing,
     * indexOf gives -1, substring throws, and "" is returned.
     */
    private fun extractJson(html: String): String {
        var html = html
        var html_json = ""

        try {
            var index_new = html.indexOf("window._sharedData")
            html = html.substring(index_new)
            index_new = html.indexOf("</script>")
            html = html.substring(0, index_new)
            html = html.replace("window._sharedData = ", "")
            index_new = html.lastIndexOf(";")
            html = html.substring(0, index_new)
            html_json = html
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return html_json
    }

    /**
     * Returns the content of the last og:<tag> meta element. For example, with tag "image" the
     * text `meta property="og:image" content="a.jpg" />` yields a.jpg, and a missing element
     * yields "".
     */
    private fun getUrl(html: String, tag: String): String {
        var html = html
        var url = ""
        try {
            val index_new = html.lastIndexOf("meta property=\"og:$tag\" content=")
            html = html.substring(index_new)
            val index_new_e = html.indexOf("\" />")
            html = html.substring(0, index_new_e)
            html = html.replace("meta property=\"og:$tag\" content=\"", "")
            url = html
            return url
        } catch (e: Exception) {
        }

       return url
    }

    /**
     * An unparsable URL leaves url null, so the !! throws inside the second try and null is
     * returned. Lines are joined without their line breaks, and only a 404 is reported to
     * PlaybackLogger.
     */
    private fun getUrlConnection(urlString: String): String? {
        var url: URL? = null
        try {
            url = URL(urlString)
        } catch (e: Exception) {
        }

        var code = 0
        try {
            val con = url!!.openConnection() as HttpURLConnection
            con.setRequestMethod("GET")
            code = con.getResponseCode()
            val `in` = BufferedReader(
                    InputStreamReader(con.getInputStream()))
            var inputLine: String
            val response = StringBuffer()
            try {
                do {
                    inputLine = `in`.readLine() ?: break
                    response.append(inputLine)
                } while (true)
            } finally {
                `in`.close()
            }
            return response.toString()
        } catch (exception: Exception) {
            if (code == 404) {
                try {
                    exception.toString()
                    PlaybackLogger.logNotFound()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return null
    }


    /**
     * A failed fetch ends in null straight away; a Gson exception is logged as a parse failure and
     * also ends in null.
     */
    override suspend fun extractInstaDataFromUrl(url: String): InstaParsedData? {
        var parsedData: InstaParsedData?

        val htmlRaw = getUrlConnection(url)
        if (htmlRaw != null) {

            val json = extractJson(htmlRaw)
            val gsonBuilder = GsonBuilder().setLenient()
            val gson = gsonBuilder.registerTypeAdapter(
                    InstaParserTypeAdapter.TYPE,
                    InstaParserTypeAdapter()
            ).create()

            try {
                parsedData = gson.fromJson(json, InstaParserTypeAdapter.TYPE)
                return parsedData
            } catch (ex: Exception) {
                PlaybackLogger.logParseFailure()
                val video_url = getUrl(htmlRaw, "video")
                val video_image = getUrl(htmlRaw, "image")
            }
        }
        return null
    }
}
