/*
 * Computes how far a video must be zoomed so that every corner of a view rotated by an angle lies
 * inside the ellipse inscribed in the video, and how far the picture shifts as it turns. The sized
 * get_scale and get_scale_raw overloads cache view and video sizes in the underscore fields.
 * get_scale_raw then clamps angles near upright and passes the result to get_scale_raw_. That
 * method takes the ellipse-fit value from cal_raw_scale and applies the extend-mode, tall-device
 * and landscape-drop corrections in that order. get_scale divides the result by the fill or fit
 * base scale, and the offset getters read the same cached sizes and percentages.
 */
package com.velsalin.frameless

import com.velsalin.frameless.util.ASDLookupTable
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

internal class OvalCalculator {
    /**
     * The ordinal is part of the ASDLookupTable key, so reordering these constants changes which
     * stored entries are found. The sized overloads stretch the video width (LANDSCAPE16V9) or
     * height (PORTRAIT9V16) by 4/3.
     */
    enum class ExtendType {
        NONE, LANDSCAPE16V9, PORTRAIT9V16
    }

    var _video_width = 0.0
        private set
    var _video_height = 0.0
        private set
    var _view_width = 0.0
        private set
    var _view_height = 0.0
        private set
    var _video_stretch_mode = 0 // 0: fill, 1: fit
        private set
    var _landscape_offset_percentage = 0.0 //landscape: rotate 90 degree
        private set
    var _portrait_offset_percentage = 0.0
        private set
    var _avoid_out_of_mask = true
    /**
     * Stays 1.0 until get_scale_raw_ sees a view whose height/width reaches the threshold. For
     * example, 1080x2160 gives 2.0 / 1.92 ≈ 1.042.
     */
    private var _tall_device_scale = 1.0
    private var _tall_device_threshold = 1.92
    var revealExtendType: ExtendType = ExtendType.NONE
    /**
     * rescale_extend_mode applies this full extra zoom at angle 0 for LANDSCAPE16V9 or π/2 for
     * PORTRAIT9V16, and it falls linearly to 1.0 at the other end.
     */
    private val extendPreZoomInRatio_16v9_to_4v3 = 1.25
    var _avoid_scale_drop_landscape = true
    private val slow_start_landscape = true
    /**
     * For landscape video, get_scale_raw holds the scale fixed while rad is within 3° of ±π/2.
     */
    private val slow_start_rad_landscape = 3 * Math.PI / 180 //deg to rad
    private val slow_start_portrait = true
    /**
     * Within 18° of 0 or π, get_landscape_offset returns 0, and portrait video keeps the scale it
     * has at 18°, so nothing moves until the tilt leaves this band.
     */
    private val slow_start_rad_portrait = 18 * Math.PI / 180 //deg to rad

    val is_shift_on_landscape: Boolean
        get() = _landscape_offset_percentage != 0.0
    val is_shift_on_portrait: Boolean
        get() = _portrait_offset_percentage != 0.0

    /**
     * Uses exact Double comparison, so even a tiny floating difference in any argument counts as a
     * change.
     */
    fun is_size_changed(view_width: Double, view_height: Double, video_width: Double, video_height: Double): Boolean {
        return (view_width != _view_width || view_height != _view_height
                || video_width != _video_width || video_height != _video_height)
    }

    fun set_video_size(video_width: Double, video_height: Double) {
        _video_width = video_width
        _video_height = video_height
    }

    fun set_view_size(view_width: Double, view_height: Double) {
        _view_width = view_width
        _view_height = view_height
    }

    fun set_landscape_offset(landscape_offset_percentage: Double) {
        _landscape_offset_percentage = landscape_offset_percentage
    }

    fun set_portrait_offset(portrait_offset_percentage: Double) {
        _portrait_offset_percentage = portrait_offset_percentage
    }

    /**
     * Returns an unsigned magnitude scaled by the percentage and a view side: height for portrait
     * or square video, width for landscape.
     */
    fun get_landscape_offset(rad: Double): Double {
        //support slow start
        if (_video_width <= _video_height) {
            if (slow_start_portrait) {
                val alpha = regularize_rad(rad)
                if (abs(alpha) <= slow_start_rad_portrait || abs(alpha) >= Math.PI - slow_start_rad_portrait) {
                    return 0.0
                }
                val sin_scale = 0.5 // enlarge the range without negative
                // Maps |alpha| in [18°, 90°] onto [0, π/2] and (90°, 162°) onto (π/2, π), so sin
                // rises to 1 at 90° and falls back to 0. For example, |alpha| = 54° gives π/4, and
                // sin ≈ 0.707.
                val angle = if (abs(alpha) <= Math.PI / 2) {
                    (abs(alpha) - slow_start_rad_portrait) * sin_scale * Math.PI / (Math.PI / 2 - slow_start_rad_portrait)
                } else {
                    Math.PI - (Math.PI - abs(alpha) - slow_start_rad_portrait) * sin_scale * Math.PI / (Math.PI / 2 - slow_start_rad_portrait)
                }
                return abs(sin(angle)) * _landscape_offset_percentage * _view_height
            } else {
                return abs(sin(rad)) * _landscape_offset_percentage * _view_height
            }
        } else {
            if (slow_start_portrait) {
                val alpha = regularize_rad(rad)
                if (abs(alpha) <= slow_start_rad_portrait || abs(alpha) >= Math.PI - slow_start_rad_portrait) {
                    return 0.0
                }
                val sin_scale = 0.5 // enlarge the range without negative
                val angle = if (abs(alpha) <= Math.PI / 2) {
                    (abs(alpha) - slow_start_rad_portrait) * sin_scale * Math.PI / (Math.PI / 2 - slow_start_rad_portrait)
                } else {
                    Math.PI - (Math.PI - abs(alpha) - slow_start_rad_portrait) * sin_scale * Math.PI / (Math.PI / 2 - slow_start_rad_portrait)
                }
                return abs(sin(angle)) * _landscape_offset_percentage * _view_width
            } else {
                return abs(sin(rad)) * _landscape_offset_percentage * _view_width
            }
        }
    }

    /**
     * Peaks at rad 0 or π and is zero at ±π/2, the reverse of the landscape offset. It uses view
     * height for landscape or square video and view width otherwise.
     */
    fun get_portrait_offset(rad: Double): Double {
        return if (_video_width >= _video_height) {
            abs(cos(rad)) * _portrait_offset_percentage * _view_height
        } else {
            abs(cos(rad)) * _portrait_offset_percentage * _view_width
        }
    }

    /**
     * The four component getters project the magnitude onto directions that turn with rad:
     * landscape along (sin, -cos) and portrait along (-cos, -sin).
     */
    fun get_landscape_offset_x(rad: Double): Double {
        return get_landscape_offset(rad) * sin(rad)
    }

    fun get_landscape_offset_y(rad: Double): Double {
        return -get_landscape_offset(rad) * cos(rad)
    }

    fun get_portrait_offset_x(rad: Double): Double {
        return -get_portrait_offset(rad) * cos(rad)
    }

    fun get_portrait_offset_y(rad: Double): Double {
        return -get_portrait_offset(rad) * sin(rad)
    }

    /**
     * A true result makes get_scale_raw_ return the neutral 1.0 rather than divide by a zero size.
     */
    private fun check_invalid_init(): Boolean {
        return (_view_width == .0 || _view_height == .0
                || _video_width == .0 || _video_height == .0
                || _video_width == -1.0 || _video_height == -1.0)
    }

    //end of offset set
    var url = ""

    fun set_url(url: String) {
        this.url = url
    }

    /**
     * For example, LANDSCAPE16V9 with a 1920x1080 video caches 2560x1080. The cached sizes are
     * overwritten only when something differs, and the result is the normalized scale.
     */
    fun get_scale(
        view_width: Double, view_height: Double,
        vidoe_width: Double, video_height: Double, rad: Double
    ): Double {
        @Suppress("NAME_SHADOWING") var vidoe_width = vidoe_width
        @Suppress("NAME_SHADOWING") var video_height = video_height

        if (revealExtendType == ExtendType.LANDSCAPE16V9) {
            vidoe_width = vidoe_width * 4.0 / 3.0
        }

        if (revealExtendType == ExtendType.PORTRAIT9V16) {
            video_height = video_height * 4.0 / 3.0
        }

        if (is_size_changed(view_width, view_height, vidoe_width, video_height)) {
            set_view_size(view_width, view_height)
            set_video_size(vidoe_width, video_height)
        }

        return get_scale(rad)
    }

    /**
     * Same size handling as get_scale, but returns the absolute ellipse-fit scale without dividing
     * by the fill or fit base.
     */
    fun get_scale_raw(
        view_width: Double, view_height: Double,
        vidoe_width: Double, video_height: Double, rad: Double
    ): Double {
        @Suppress("NAME_SHADOWING") var vidoe_width = vidoe_width
        @Suppress("NAME_SHADOWING") var video_height = video_height
        if (revealExtendType == ExtendType.LANDSCAPE16V9) {
            vidoe_width = vidoe_width * 4.0 / 3.0
        }

        if (revealExtendType == ExtendType.PORTRAIT9V16) {
            video_height = video_height * 4.0 / 3.0
        }

        if (is_size_changed(view_width, view_height, vidoe_width, video_height)) {
            set_view_size(view_width, view_height)
            set_video_size(vidoe_width, video_height)
        }

        return get_scale_raw(rad)
    }

    fun set_fill() {
        _video_stretch_mode = 0
    }

    fun set_fit() {
        _video_stretch_mode = 1
    }

    /**
     * Relies on sizes already cached. Fill uses the larger view/video ratio and fit uses the
     * smaller, so 1.0 means no zoom beyond the plain stretch. The 4/3 factor undoes the stretch on
     * the cached dimension: 1080 / 2560 * 4/3 equals 1080 / 1920.
     */
    fun get_scale(rad: Double): Double {
        val scale_w: Double = if (revealExtendType == ExtendType.LANDSCAPE16V9) {
            _view_width / _video_width * 4 / 3
        } else {
            _view_width / _video_width
        }

        val scale_h: Double = if (revealExtendType == ExtendType.PORTRAIT9V16) {
            _view_height / _video_height * 4 / 3
        } else {
            _view_height / _video_height
        }

        val full_scale = if (scale_w > scale_h) scale_w else scale_h
        var scale: Double = if (_video_stretch_mode == 1) {
            if (scale_w > scale_h) scale_h else scale_w
        } else {
            full_scale
        }

        scale = get_scale_raw(rad) / scale

        return scale
    }

    /**
     * Square video skips both branches and passes rad on without wrapping.
     */
    fun get_scale_raw(rad: Double): Double {

        if (slow_start_portrait && _video_width < _video_height) {
            val alpha = regularize_rad(rad)
            return if (abs(alpha) <= slow_start_rad_portrait || abs(alpha) >= Math.PI - slow_start_rad_portrait) {
                get_scale_raw_(slow_start_rad_portrait)
            } else {
                get_scale_raw_(alpha)
            }
        }

        if (slow_start_landscape && _video_width > _video_height) {
            // The π/2 shift makes alpha near 0 or π correspond to rad near ±π/2, and those angles
            // all use π/2 + 3°.
            val alpha = regularize_rad(rad + Math.PI / 2)
            return if (abs(alpha) <= slow_start_rad_landscape || abs(alpha) >= Math.PI - slow_start_rad_landscape) {
                get_scale_raw_(Math.PI / 2 + slow_start_rad_landscape)
            } else {
                get_scale_raw_(regularize_rad(rad))
            }
        }

        return get_scale_raw_(rad)
    }

    /**
     * Order matters: the tall-device step runs only with no extend type, and the landscape-drop
     * step runs last, so it compares and stores the fully corrected scale.
     */
    fun get_scale_raw_(rad: Double): Double {

        if (this.check_invalid_init()) {
            return 1.0
        }

        val view_width = _view_width
        val view_height = _view_height
        val video_width = _video_width
        val video_height = _video_height

        if (_view_width != 0.0 && _view_height / _view_width >= _tall_device_threshold) {
            _tall_device_scale = _view_height / _view_width / _tall_device_threshold
        }

        var scale = cal_raw_scale(rad, view_width, view_height, video_width, video_height)

        if (revealExtendType != ExtendType.NONE) {
            scale = rescale_extend_mode(rad, scale)
        }

        if (_avoid_out_of_mask && revealExtendType == ExtendType.NONE) {
            scale = rescale_tall_device(rad, scale)
        }

        if (_avoid_scale_drop_landscape) {
            scale = rescale_avoid_landscape_drop(rad, scale, _view_width, _view_height, video_width, video_height)
        }

        return scale
    }

    //ies raw scale calculate
    private fun cal_raw_scale(rad: Double, view_width_: Double, view_height_: Double, video_width_: Double, video_height_: Double): Double {

        // Works in half sizes. It rotates the adjacent view corners (w, h) and (-w, h) by rad and
        // evaluates x²/a² + y²/b² against the video's ellipse. The other two corners mirror these,
        // so the square root of the larger value is the zoom that puts all four inside. For
        // example, at rad 0 with view equal to video, the value is 2 and the zoom ≈ 1.414.
        val view_width = view_width_ * 0.5
        val view_height = view_height_ * 0.5
        val video_width = video_width_ * 0.5
        val video_height = video_height_ * 0.5

        val x_1 = cos(rad) * view_width - sin(rad) * view_height
        val y_1 = sin(rad) * view_width + cos(rad) * view_height

        val x_2 = cos(rad) * (-view_width) - sin(rad) * view_height
        val y_2 = sin(rad) * (-view_width) + cos(rad) * view_height

        val scale_1 = x_1 * x_1 / video_width / video_width + y_1 * y_1 / video_height / video_height
        val scale_2 = x_2 * x_2 / video_width / video_width + y_2 * y_2 / video_height / video_height

        val scale_max = if (scale_1 > scale_2) scale_1 else scale_2

        return Math.sqrt(scale_max)

    }

    /**
     * Folds the angle into [0, π/2] by symmetry. With 1.25, LANDSCAPE16V9 multiplies by 1.25 at 0,
     * 1.125 at π/4 and 1.0 at π/2, and PORTRAIT9V16 runs the same line from π/2 back to 0.
     */
    private fun rescale_extend_mode(rad: Double, scale: Double): Double {
        var alphaRadian = regularize_rad(rad)

        if (alphaRadian < 0) {
            alphaRadian = -alphaRadian
        }

        if (alphaRadian > Math.PI / 2) {
            alphaRadian = Math.PI - alphaRadian
        }

        // alphaRatio goes from 0 to Pi over the range [0, Pi/2]
        val alphaRatio = 2f * (if (revealExtendType == ExtendType.PORTRAIT9V16) Math.PI / 2 - alphaRadian else alphaRadian)

        // scaleRatio will keep constant when extendPreZoomInRatio_16v9_to_4v3 == 1.0
        val scaleRatio =
            (alphaRatio * (1f - extendPreZoomInRatio_16v9_to_4v3) + extendPreZoomInRatio_16v9_to_4v3 * Math.PI) / Math.PI

        return scale * scaleRatio
    }

    /**
     * Uses the same fold, and the multiplier rises linearly from 1.0 at 0 to _tall_device_scale at
     * π/2. For example, with 1.042 it is about 1.021 at π/4.
     */
    private fun rescale_tall_device(rad: Double, scale: Double): Double {
        var alphaRadian = regularize_rad(rad)

        if (alphaRadian < 0) {
            alphaRadian = -alphaRadian
        }

        if (alphaRadian > Math.PI / 2) {
            alphaRadian = Math.PI - alphaRadian
        }

        // alphaRatio goes from 0 to Pi over the range [0, Pi/2]
        val alphaRatio = 2f * alphaRadian

        // scaleRatio will keep constant when _tall_device_scale == 1.0
        val scaleRatio =
            (alphaRatio * (_tall_device_scale - 1) + Math.PI) / Math.PI

        return scale * scaleRatio
    }

    /**
     * Keeps the scale from falling back after a peak, using ASDLookupTable keyed by integer sizes
     * and the extend ordinal. A higher scale is recorded with its folded angle. So is an equal
     * scale reached at a smaller angle for portrait video or a larger angle for landscape video. A
     * lower scale is raised to the stored one once the angle is past the stored angle for portrait
     * video or before it for landscape video. Square video only ever records higher scales.
     */
    private fun rescale_avoid_landscape_drop(
        rad: Double,
        scaleParam: Double,
        view_width: Double,
        view_height: Double,
        video_width: Double,
        video_height: Double
    ) : Double {
        val alphaRadian = Math.abs(regularize_rad(rad)).let { it1 ->
            if (it1 > Math.PI / 2) {
                Math.PI - it1
            } else {
                it1
            }
        }

        var scale = scaleParam
        val pair = ASDLookupTable.getMaxPair(
            view_width.toInt(), view_height.toInt(), video_width.toInt(), video_height.toInt(), revealExtendType.ordinal
        )

        if (pair != null) {

            when {
                scale > pair.scale -> {
                    // update adaptive R-S mapping
                    ASDLookupTable.putValue(
                        alphaRadian, scale,
                        view_width.toInt(), view_height.toInt(), video_width.toInt(), video_height.toInt(), revealExtendType.ordinal
                    )
                }
                scale == pair.scale -> {
                    if ((video_width < video_height && alphaRadian < pair.rad)
                        || (video_width > video_height && alphaRadian > pair.rad)
                    ) {
                        // update adaptive R-S mapping
                        ASDLookupTable.putValue(
                            alphaRadian, scale,
                            view_width.toInt(), view_height.toInt(), video_width.toInt(), video_height.toInt(), revealExtendType.ordinal
                        )
                    }
                }
                scale < pair.scale -> {
                    if ((video_width < video_height && alphaRadian > pair.rad)
                        || (video_width > video_height && alphaRadian < pair.rad)
                    ) {
                        scale = pair.scale
                    }
                }
            }
        } else {
            // update adaptive R-S mapping
            ASDLookupTable.putValue(
                alphaRadian, scale, view_width.toInt(), view_height.toInt(),
                video_width.toInt(), video_height.toInt(), revealExtendType.ordinal
            )
        }

        return scale
    }

    /**
     * Wraps into (-π, π] by whole turns, so 3π becomes π and -π becomes π. Very large inputs take
     * many loop passes.
     */
    private fun regularize_rad(rad: Double): Double {
        var regular_rad = rad
        while (regular_rad <= -Math.PI) {
            regular_rad += 2 * Math.PI
        }
        while (regular_rad > Math.PI) {
            regular_rad -= 2 * Math.PI
        }
        return regular_rad
    }
}
