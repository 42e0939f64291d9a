/*
 * Maps an OldContentType to a TitleContentType using two string checks: type chooses comic or
 * novel, and level chooses the E_ or WEB_ form.
 */
package com.melralin.navigation.title_detail

import com.melralin.common_jvm.mapper.Mapper

class TitleContentTypeMapper: Mapper<OldContentType, TitleContentType>() {

    override fun map(input: OldContentType): TitleContentType {
        // Any type other than exactly "_title" gives a novel; for example, type "_title" with
        // level "TLEV04" gives E_COMIC.
        return if(input.type == "_title"){
            if(input.level == "TLEV04"){
                TitleContentType.E_COMIC
            }else{
                TitleContentType.WEB_COMIC
            }
        }else{
            if(input.level == "TLEV04"){
                TitleContentType.E_NOVEL
            }else{
                TitleContentType.WEB_NOVEL
            }
        }
    }
}
