// Stand-in for the AMap search SDK's core classes (com.amap.api:search, not served by any
// registry), and the small place table its geocoder, reverse geocoder and POI search answer from:
// the cities the app knows (title empty: the city's centre) and a few places in each.
package com.amap.api.services.core

import kotlin.math.cos
import kotlin.math.sqrt

class LatLonPoint(val latitude: Double, val longitude: Double) {
    /** Distance in metres (flat-earth approximation, fine at city scale). */
    internal fun distanceTo(other: LatLonPoint): Double {
        val x = Math.toRadians(other.longitude - longitude) * cos(Math.toRadians((latitude + other.latitude) / 2))
        val y = Math.toRadians(other.latitude - latitude)
        return sqrt(x * x + y * y) * 6371000
    }
}

class PoiItem(val title: String, val snippet: String, val latLonPoint: LatLonPoint)

class AMapException : Exception() {
    companion object {
        const val CODE_AMAP_SUCCESS = 1000
    }
}

internal class Place(val province: String, val city: String, val cityCode: String, val adCode: String,
                     val district: String, val title: String, val address: String, val point: LatLonPoint) {
    val poi get() = PoiItem(title, district + address, point)
}

internal val PLACES = """
北京市|北京市|010|110100|东城区||东长安街|116.407387|39.904179
北京市|北京市|010|110100|东城区|天安门广场|东长安街|116.397755|39.903179
北京市|北京市|010|110100|东城区|王府井|王府井大街|116.411052|39.914013
北京市|北京市|010|110100|丰台区|北京西站|莲花池东路118号|116.321592|39.894920
上海市|上海市|021|310100|黄浦区||人民大道200号|121.473667|31.230525
上海市|上海市|021|310100|黄浦区|人民广场|人民大道120号|121.475190|31.231706
上海市|上海市|021|310100|浦东新区|东方明珠|世纪大道1号|121.499763|31.239703
上海市|上海市|021|310100|闵行区|上海虹桥站|申贵路1500号|121.320417|31.194116
广东省|广州市|020|440100|越秀区||府前路1号|113.264385|23.129112
广东省|广州市|020|440100|天河区|天河城|天河路208号|113.327044|23.132129
广东省|广州市|020|440100|海珠区|广州塔|阅江西路222号|113.324520|23.106414
广东省|广州市|020|440100|番禺区|广州南站|石壁街道南站北路|113.269203|22.988626
广东省|深圳市|0755|440300|福田区||福中三路市民中心|114.057868|22.543099
广东省|深圳市|0755|440300|福田区|华强北|华强北路1002号|114.086674|22.545620
广东省|深圳市|0755|440300|南山区|世界之窗|深南大道9037号|113.973601|22.535669
广东省|深圳市|0755|440300|龙华区|深圳北站|致远中路28号|114.029438|22.609722
浙江省|杭州市|0571|330100|上城区||解放东路18号|120.155070|30.274084
浙江省|杭州市|0571|330100|西湖区|西湖|龙井路1号|120.144500|30.243500
浙江省|杭州市|0571|330100|上城区|杭州东站|天城路1号|120.212700|30.290600
四川省|成都市|028|510100|青羊区||人民南路一段86号|104.065735|30.659462
四川省|成都市|028|510100|锦江区|春熙路|春熙路南段|104.080500|30.657400
四川省|成都市|028|510100|成华区|成都东站|邛崃山路333号|104.141300|30.629500
""".trim().lines().map { line ->
    val f = line.split('|')
    Place(f[0], f[1], f[2], f[3], f[4], f[5], f[6], LatLonPoint(f[8].toDouble(), f[7].toDouble()))
}
