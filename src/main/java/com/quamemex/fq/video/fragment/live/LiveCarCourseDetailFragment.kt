/*
 * Declares an empty class with no body, members or supertype.
 */
package com.quamemex.fq.video.fragment.live

class LiveCarCourseDetailFragment
