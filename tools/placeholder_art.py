#!/usr/bin/env python3
"""缺图替身: 把透明、空、1像素或与邻居/另一状态相同的替身图换成一个看得见的纯色形状.

只画形状, 不画图: 代码只显示的写成 XML shape; 代码按位图解码的 (Glide asBitmap / 以资源 id 加载后变换) 写成小 PNG.
同一组里的图 (底部标签、功能入口、卡片) 用能互相区分的颜色; 控件的两种状态一个实心一个空心.
只有图片的按钮在布局里加上 android:contentDescription 作为它的文字.
在仓库根目录运行: python3 tools/placeholder_art.py
"""
import glob
import os
import re
import struct
import zlib

RES = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'res')

# 名字 -> (目录, 形状, 颜色, 大小dp "W" 或 "WxH" 或 None)
# 形状: oval / rect 实心; ring / box 空心描边 (另一状态); white 为浅色加灰边, 在浅色和图片上都看得见
SHAPES = {
    # 透明或 1 像素的替身
    'base_default_activity_image_light': ('drawable', 'rect', '#FF90A4AE', '160'),
    'base_default_activity_image_dark': ('drawable', 'rect', '#FF607D8B', '160'),
    'layout_custom_toast_ic_success': ('drawable', 'oval', '#FF4CAF50', '36'),
    'layout_custom_toast_ic_failed': ('drawable', 'oval', '#FFE64340', '36'),
    'layout_custom_toast_ic_miss': ('drawable', 'oval', '#FFF5A623', '36'),
    'mall_ic_back': ('drawable', 'oval', '#FF757575', '20'),
    'mall_ic_close': ('drawable', 'ring', '#FF757575', '20'),
    'mall_ic_cart': ('drawable', 'oval', '#FFE8A04A', '24'),
    'mall_ic_phone': ('drawable', 'oval', '#FF4CAF50', '24'),
    'mall_ic_arrow': ('drawable', 'oval', '#FFBBBCC0', '12'),
    'ic_back_new_black': ('mipmap', 'oval', '#FF333333', '24'),
    'ic_back_new_white': ('mipmap', 'white', '#FFEEEEEE', '24'),
    'ic_share_black': ('mipmap', 'rect', '#FF333333', '20'),
    'ic_share_white': ('mipmap', 'white-rect', '#FFEEEEEE', '20'),
    'ic_meiju_title': ('mipmap', 'rect', '#FFA1887F', '96x24'),
    'ic_product_title': ('mipmap', 'rect', '#FFE57373', '96x24'),
    'ic_service_title': ('mipmap', 'rect', '#FF64B5F6', '96x24'),
    'ic_product_goup_logo': ('mipmap', 'rect', '#FFFFD54F', '48x16'),
    'ic_product_looting_logo': ('mipmap', 'rect', '#FF4DD0E1', '48x16'),
    'bg_product_goup_start': ('mipmap', 'rect', '#FFE5534B', None),
    'bg_product_goup_end': ('mipmap', 'rect', '#FF9E6B67', None),
    'bg_product_looting_start': ('mipmap', 'rect', '#FF8E6CD9', None),
    'bg_product_looting_end': ('mipmap', 'rect', '#FF8C7FA8', None),
    'ic_shop_label_one': ('mipmap', 'oval', '#FFE57373', '44'),
    'ic_shop_label_two': ('mipmap', 'oval', '#FFFFB74D', '44'),
    'ic_shop_label_three': ('mipmap', 'oval', '#FF64B5F6', '44'),
    'ic_shop_label_four': ('mipmap', 'oval', '#FF81C784', '44'),
    'nl_empty': ('drawable', 'rect', '#FF4A4B52', '120'),
    'pd_empty': ('drawable', 'rect', '#FF4A4B52', '120'),
    'pd_sub_acceptance_guide': ('drawable', 'rect', '#FFE2C6A2', None),
    'pd_sub_delivery': ('drawable', 'rect', '#FFE2C6A2', None),
    'pd_sub_electronic_instruction': ('drawable', 'rect', '#FFE2C6A2', None),
    'pd_sub_production': ('drawable', 'rect', '#FFE2C6A2', None),
    'pd_sub_shomebook': ('drawable', 'rect', '#FFE2C6A2', None),
    'pd_sub_siteopening': ('drawable', 'rect', '#FFE2C6A2', None),
    'ic_baseline_arrow_forward_ios_24': ('drawable', 'oval', '#FFBBBCC0', '16'),
    'module_paycost_invoice_ic_add': ('drawable', 'oval', '#FFDCB88E', '16'),
    'module_paycost_bg_pay_success_invoice': ('drawable', 'box', '#FFDCB88E', None),
    'nl_tab_bg1': ('drawable', 'rect', '#FF8A6D4B', None),
    # 两种状态相同: 选中实心, 未选中空心
    'module_main_ic_home_page_selected': ('drawable', 'oval', '#FFE57373', '24'),
    'module_main_ic_home_page_unselected': ('drawable', 'ring', '#FFE57373', '24'),
    'module_main_ic_return_home_selected': ('drawable', 'oval', '#FFFFB74D', '24'),
    'module_main_ic_return_home_unselected': ('drawable', 'ring', '#FFFFB74D', '24'),
    'module_main_ic_neighborhood_selected': ('drawable', 'oval', '#FF64B5F6', '24'),
    'module_main_ic_neighborhood_unselected': ('drawable', 'ring', '#FF64B5F6', '24'),
    'module_main_ic_equity_selected': ('drawable', 'oval', '#FFBA68C8', '24'),
    'module_main_ic_equity_unselected': ('drawable', 'ring', '#FFBA68C8', '24'),
    'module_main_ic_personal_selected': ('drawable', 'oval', '#FF4DB6AC', '24'),
    'module_main_ic_personal_unselected': ('drawable', 'ring', '#FF4DB6AC', '24'),
    'module_login_ic_checked': ('drawable', 'oval', '#FFDCB88E', '20'),
    'module_login_ic_uncheck_dark': ('drawable', 'ring', '#FFBBBCC0', '20'),
    'ic_check_dark': ('drawable', 'oval', '#FFD9B77E', '24'),
    'ic_uncheck_dark': ('drawable', 'ring', '#FF999999', '24'),
    'ic_uncheck_light': ('drawable', 'ring', '#FFBBBCC0', '24'),
    'ic_module_coupons_more0': ('drawable', 'oval', '#FFB8945B', '16'),
    'ic_module_coupons_more1': ('drawable', 'ring', '#FFB8945B', '16'),
    'module_home_bg_exhibition_detail': ('drawable', 'box', '#FFD7AA7A', None),
    'module_home_bg_exhibition_detail_0': ('drawable', 'rect', '#FF555555', None),
    # 与底色或邻居相同: 浅色主题用深一些的颜色, 深色主题用浅一些的颜色
    'module_home_ic_scan_light': ('drawable', 'oval', '#FF1E88E5', '24'),
    'module_home_ic_scan_dark': ('drawable', 'oval', '#FF90CAF9', '24'),
    'module_home_ic_message_light': ('drawable', 'oval', '#FFF57C00', '24'),
    'module_home_ic_message_dark': ('drawable', 'oval', '#FFFFCC80', '24'),
    'module_home_ic_change_theme_light_black': ('drawable', 'oval', '#FF333333', '24'),
    'module_home_ic_select_light': ('drawable', 'oval', '#FF666666', '12'),
    'module_home_ic_select_dark': ('drawable', 'oval', '#FFCCCCCC', '12'),
    'module_home_select_house_empty_light': ('drawable', 'rect', '#FFBBBCC0', '40'),
    'module_home_select_house_empty_dark': ('drawable', 'rect', '#FF777777', '40'),
    'module_home_rzfc_bg_english_light': ('drawable', 'rect', '#FFE57373', '40'),
    'module_home_rzfc_bg_english_dark': ('drawable', 'rect', '#FFEF9A9A', '40'),
    'module_home_bind_bg_english_light': ('drawable', 'rect', '#FF64B5F6', '40'),
    'module_home_bind_bg_english_dark': ('drawable', 'rect', '#FF90CAF9', '40'),
    'module_home_face_bg_english_light': ('drawable', 'rect', '#FF81C784', '40'),
    'module_home_face_bg_english_dark': ('drawable', 'rect', '#FFA5D6A7', '40'),
    'module_home_gdkf_bg_english_light': ('drawable', 'rect', '#FFFFB74D', '40'),
    'module_home_gdkf_bg_english_dark': ('drawable', 'rect', '#FFFFCC80', '40'),
    'module_home_book_bg_english_light': ('drawable', 'rect', '#FFBA68C8', '40'),
    'module_home_book_bg_english_dark': ('drawable', 'rect', '#FFCE93D8', '40'),
    'module_home_czbl_bg_english_light': ('drawable', 'rect', '#FF4DB6AC', '40'),
    'module_home_czbl_bg_english_dark': ('drawable', 'rect', '#FF80CBC4', '40'),
    'module_home_jfyy_bg_english': ('drawable', 'rect', '#FFF06292', '40'),
    'module_home_rzss_bg_english': ('drawable', 'rect', '#FFA1887F', '40'),
    'module_home_ic_equity_dark': ('drawable', 'rect', '#FF7986CB', '40'),
    'ic_module_personal_owner_information': ('drawable', 'oval', '#FFE57373', '28'),
    'ic_module_personal_binding_family': ('drawable', 'oval', '#FFFFB74D', '28'),
    'ic_module_personal_my_activities': ('drawable', 'oval', '#FFFFD54F', '28'),
    'ic_module_personal_electronics_show_outline': ('drawable', 'oval', '#FF81C784', '28'),
    'module_personal_ic_housekeeper': ('drawable', 'oval', '#FF4DB6AC', '28'),
    'module_personal_ic_u_plus': ('drawable', 'oval', '#FF4DD0E1', '28'),
    'module_personal_ic_store': ('drawable', 'oval', '#FF64B5F6', '28'),
    'module_personal_ic_message': ('drawable', 'oval', '#FF7986CB', '28'),
    'ic_module_personal_set_up': ('drawable', 'oval', '#FFBA68C8', '28'),
    'ic_module_personal_feedback': ('drawable', 'oval', '#FFF06292', '28'),
    'icon_pd_homebook': ('drawable', 'oval', '#FFE57373', '36'),
    'icon_pd_opening': ('drawable', 'oval', '#FFFFB74D', '36'),
    'icon_pd_appointment': ('drawable', 'oval', '#FF81C784', '36'),
    'icon_pd_agreement': ('drawable', 'oval', '#FF64B5F6', '36'),
    'icon_pd_pay': ('drawable', 'oval', '#FFBA68C8', '36'),
    'module_equity_number_1': ('drawable', 'oval', '#FFE57373', '20'),
    'module_equity_number_2': ('drawable', 'oval', '#FFFFB74D', '20'),
    'module_equity_number_3': ('drawable', 'oval', '#FF81C784', '20'),
    'module_equity_number_4': ('drawable', 'oval', '#FF64B5F6', '20'),
    'module_temp_icon1': ('drawable', 'rect', '#FFFFCDD2', '44'),
    'module_temp_icon2': ('drawable', 'rect', '#FFFFE0B2', '44'),
    'module_temp_icon3': ('drawable', 'rect', '#FFC8E6C9', '44'),
    'module_temp_icon4': ('drawable', 'rect', '#FFBBDEFB', '44'),
    'pd_icon_01': ('drawable', 'oval', '#FFE57373', '24'),
    'pd_icon_02': ('drawable', 'oval', '#FFFFB74D', '24'),
    'pd_icon_03': ('drawable', 'oval', '#FF81C784', '24'),
    'pd_icon_04': ('drawable', 'oval', '#FF64B5F6', '24'),
    'pd_dc_bg1': ('drawable', 'rect', '#FF3A5F8F', None),
    'pd_dc_bg2': ('drawable', 'rect', '#FF6A4A8F', None),
    'pd_dc_bg3': ('drawable', 'rect', '#FF3A7F5F', None),
    'pd_dc_bg4': ('drawable', 'rect', '#FF8F5F3A', None),
    'module_repairs_bg_system': ('drawable', 'rect', '#FFC97B63', None),
    'module_repairs_bg_indoor': ('drawable', 'rect', '#FF6E9E75', None),
    'module_repairs_bg_outdoor': ('drawable', 'rect', '#FF6B8CC7', None),
    # 颜色图没有大小, 作复合图或 wrap_content 时不显示
    'moudle_gethouse_ic_enter': ('drawable', 'oval', '#FFBBBCC0', '12'),
    'module_repairs_record_ic_address_light': ('drawable', 'oval', '#FF333333', '16'),
    'module_repairs_record_ic_address_dark': ('drawable', 'oval', '#FFFFFFFF', '16'),
    'module_paycost_ic_pay_ali': ('drawable', 'oval', '#FF1677FF', '24'),
    'module_paycost_ic_pay_clould': ('drawable', 'oval', '#FFE60012', '24'),
    'module_paycost_ic_pay_wechat': ('drawable', 'oval', '#FF07C160', '24'),
    'module_equity_ic_close': ('drawable', 'ring', '#FF999999', '16'),
}

# 按位图解码的: 名字 -> (颜色, 宽px, 高px)
PNGS = {
    'module_home_ic_function_more_light': ('#FF78909C', 40, 40),
    'module_home_ic_function_more_dark': ('#FFB0BEC5', 40, 40),
    'module_home_btn_float_gif': ('#FFE8A04A', 56, 56),
}

# 帧动画: 名字 -> (两帧的颜色, 大小dp), 第一帧实心, 第二帧空心
ANIMS = {
    'base_refresh_anim': ('#FFDCB88E', '40'),
}

# 只有图片的按钮: (布局, id) -> 文字
WORDS = {}
for layout in ['activity_agent_web', 'activity_confirm_order', 'activity_coupon', 'activity_coupon_choose',
               'activity_group_looting_tab', 'activity_house_type', 'activity_invoice', 'activity_meiju_class',
               'activity_order_list', 'activity_pay_result', 'activity_payment', 'activity_product_comment_new',
               'activity_product_detail_new', 'activity_product_list', 'activity_repair_detail',
               'activity_shipping_add', 'activity_shipping_address', 'activity_view_larger_image']:
    WORDS[(layout, 'img_action_bar_back')] = '返回'
WORDS.update({
    ('activity_invoice_choose', 'ibActionBack'): '返回',
    ('activity_invoice_edit', 'tvBack'): '返回',
    ('activity_repair_evaluate_new', 'action_back'): '返回',
    ('activity_trolley_list', 'iv_header_back'): '返回',
    ('nl_toolbar', 'nl_toolbar_iv_back'): '返回',
    ('pd_toolbar', 'toolbar_iv_back'): '返回',
    ('pd_toolbar', 'pd_toolbar_iv_share'): '菜单',
    ('activity_agent_web', 'iv_all_back'): '关闭',
    ('activity_product_detail_new', 'img_action_bar_share'): '分享',
    ('activity_shipping_add', 'id_contact'): '通讯录',
    ('dialog_company_postage', 'iv_close'): '关闭',
    ('layout_dialog_product_detail_choice_spec_product', 'iv_close'): '关闭',
    ('layout_dialog_product_detail_choice_spec_reservation', 'iv_close'): '关闭',
    ('layout_dialog_product_detail_company', 'iv_close'): '关闭',
    ('layout_dialog_product_detail_coupon_list', 'iv_close'): '关闭',
    ('layout_pop_confirm_order_coupon', 'iv_close'): '关闭',
    ('fragment_larger_image', 'iv_download'): '下载',
    ('layout_recycler_item_invoice', 'iv_edit'): '编辑',
    ('layout_recycler_item_shipping_address', 'iv_edit'): '编辑',
    ('layout_recycler_item_trolley', 'iv_delete'): '删除',
    ('layout_recycler_item_trolley_shop', 'iv_delete'): '删除',
    ('layout_recycler_item_incident_transaction', 'iv_phone'): '拨打电话',
    ('layout_recycler_item_order_detail_head', 'iv_phone'): '拨打电话',
    ('layout_recycler_item_reservation_order_detail_head', 'iv_phone'): '拨打电话',
    ('module_home_fragment_home', 'ivScan'): '扫一扫',
    ('module_home_fragment_home', 'ivMessage'): '消息',
    ('module_home_fragment_home', 'ivChangeTheme'): '切换主题',
    ('module_home_fragment_home', 'btnFloat'): '权益',
    ('module_equity_main_fragment', 'imgGetBonus'): '领取',
    ('module_equity_widget_popup_dialog', 'tvToFinish'): '去完成',
    ('activity_repair_evaluate_new', 'iv_pic1'): '添加照片',
    ('activity_repair_evaluate_new', 'iv_pic2'): '添加照片',
    ('activity_repair_evaluate_new', 'iv_pic3'): '添加照片',
    ('module_equity_widget_popup_dialog', 'imgWinClose'): '关闭',
    ('module_repairs_adapter_image', 'iv_delete'): '删除',
    ('module_owner_information_activity_change_name_or_email', 'ivClear'): '清除',
    ('module_guestin_activity_main', 'imgContact'): '通讯录',
    ('module_qucik_activity_open_door', 'ivRefresh'): '刷新',
    ('module_custom_vod_control_view', 'iv_play'): '播放',
    ('module_custom_vod_control_view', 'fullscreen'): '全屏',
    ('module_item_video', 'imgSilent'): '静音',
    ('module_item_video', 'imgFull'): '全屏',
    ('module_layout_prepare_view', 'imgPlayer'): '播放',
})

HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'


def shape_body(form, color, size, indent):
    pad = ' ' * indent
    kind = 'oval' if form in ('oval', 'ring', 'white') else 'rectangle'
    lines = []
    if form in ('ring', 'box'):
        lines.append(pad + '    <stroke android:width="2dp" android:color="%s" />' % color)
    else:
        lines.append(pad + '    <solid android:color="%s" />' % color)
        if form.startswith('white'):
            lines.append(pad + '    <stroke android:width="1dp" android:color="#FF999999" />')
    if size:
        w, _, h = size.partition('x')
        lines.append(pad + '    <size android:width="%sdp" android:height="%sdp" />' % (w, h or w))
    return kind, '\n'.join(lines)


def write(path, text):
    with open(path, 'w', encoding='utf-8', newline='\n') as f:
        f.write(text)


def drop_old(name):
    """去掉同名的旧替身: values 里的颜色图和其它目录里的文件."""
    for values in glob.glob(os.path.join(RES, 'values', '*.xml')):
        text = open(values, encoding='utf-8').read()
        new = re.sub(r'\n[ \t]*<(drawable name="%s">[^<]*</drawable|item name="%s" type="(drawable|mipmap)">[^<]*</item)>'
                     % (name, name), '', text)
        if new != text:
            write(values, new)
    for old in glob.glob(os.path.join(RES, '*', name + '.*')):
        os.remove(old)


def png(path, color, width, height):
    argb = int(color[1:], 16)
    rgba = bytes([(argb >> 16) & 255, (argb >> 8) & 255, argb & 255, argb >> 24])
    raw = b''.join(b'\0' + rgba * width for _ in range(height))

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    with open(path, 'wb') as f:
        f.write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', width, height, 8, 6, 0, 0, 0))
                + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def main():
    for name, (folder, form, color, size) in SHAPES.items():
        drop_old(name)
        kind, body = shape_body(form, color, size, 0)
        write(os.path.join(RES, folder, name + '.xml'),
              HEAD + '<shape %s android:shape="%s">\n%s\n</shape>\n' % (NS, kind, body))
    for name, (color, width, height) in PNGS.items():
        drop_old(name)
        png(os.path.join(RES, 'drawable', name + '.png'), color, width, height)
    for name, (color, size) in ANIMS.items():
        drop_old(name)
        frames = []
        for form in ('oval', 'ring'):
            kind, body = shape_body(form, color, size, 8)
            frames.append('    <item android:duration="100">\n        <shape android:shape="%s">\n%s\n'
                          '        </shape>\n    </item>' % (kind, body))
        write(os.path.join(RES, 'drawable', name + '.xml'),
              HEAD + '<animation-list %s>\n%s\n</animation-list>\n' % (NS, '\n'.join(frames)))
    for (layout, view_id), word in WORDS.items():
        path = os.path.join(RES, 'layout', layout + '.xml')
        text = open(path, encoding='utf-8').read()
        attr = 'android:id="@+id/%s"' % view_id
        match = re.search(r'\n([ \t]*)' + re.escape(attr), text)
        element = text[text.rfind('<', 0, match.start()):text.find('>', match.end())]
        if 'contentDescription' not in element:
            text = text.replace(match.group(0), match.group(0) + '\n%sandroid:contentDescription="%s"'
                                % (match.group(1), word), 1)
            write(path, text)


if __name__ == '__main__':
    main()
