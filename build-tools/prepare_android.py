#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run in generate-sources.

1. Each AAR that maven-dependency-plugin copied into target/aars: its classes.jar (and libs/*.jar) are
   unpacked into target/classes, so that they are on the compile and test class path; its res/ and
   AndroidManifest.xml go to target/aar/<its folder>/<name>/ for aapt. The AARs that Robolectric needs
   (target/test-aars) are unpacked into target/test-classes.
2. Debian's aapt compiles src/main/res with the AARs' resources against framework-res.apk into R classes
   for the app and for every library package (target/generated-sources/r) and a resource package
   (target/resources.ap_).
3. Robolectric's test_config.properties points at the manifest, the resource package and the assets.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.')
target = os.path.join(root, 'target')
aars = os.path.join(target, 'aars')
unpacked = os.path.join(target, 'aar')
classes = os.path.join(target, 'classes')
r_dir = os.path.join(target, 'generated-sources', 'r')
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
res = os.path.join(root, 'src', 'main', 'res')
assets = os.path.join(root, 'src', 'main', 'assets')
framework = '/usr/share/android-framework-res/framework-res.apk'
app_package = 'com.symero.planyourgramScheduler'

# framework-res here is API 29: attributes and resource folders of later APIs are unknown to aapt.
NEWER_ATTRS = re.compile(r'\s*<attr name="android:(lStar)"\s*/>')
NEWER_FOLDER = re.compile(r'res/[^/]*-v(3\d|[4-9]\d)/')
ID_TAG = re.compile(r'<id name="([^"]+)"\s*/>')
# aapt knows no format on a framework attribute, and no <macro> (material inlines them here).
ANDROID_ATTR_FORMAT = re.compile(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>')
FRACTION_DIMEN = re.compile(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>')
MACRO = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')


def unpack_aar(path, classes=classes, keep_existing=False):
    name = os.path.basename(path)[:-len('.aar')]
    # by the folder it was copied to as well: two libraries may share a file name (Room 1's and lifecycle's runtime-1.1.1)
    out = os.path.join(unpacked, os.path.basename(os.path.dirname(path)), name)
    stamp = os.path.join(out, '.stamp')
    if os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(path):
        return out
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    with zipfile.ZipFile(path) as aar:
        for entry in aar.namelist():
            if NEWER_FOLDER.match(entry):
                continue
            if entry in ('AndroidManifest.xml', 'R.txt') or entry.startswith('res/'):
                aar.extract(entry, out)
            elif entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                jar = os.path.join(out, os.path.basename(entry))
                with open(jar, 'wb') as f:
                    f.write(aar.read(entry))
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if not member.endswith('/') and not member.startswith('META-INF/versions/'):
                            # androidx keeps some classes under android.support names: theirs stay.
                            if keep_existing and os.path.exists(os.path.join(classes, member)):
                                continue
                            j.extract(member, classes)
    xml_files = [os.path.join(folder, f) for folder, _, files in os.walk(os.path.join(out, 'res'))
                 for f in files if f.endswith('.xml')]
    macros = {}
    for p in xml_files:
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            macros.update(MACRO.findall(open(p, encoding='utf-8').read()))
    for p in xml_files:
        text = open(p, encoding='utf-8').read()
        fixed = text
        if os.path.basename(os.path.dirname(p)).startswith('values'):
            fixed = ID_TAG.sub(r'<item type="id" name="\1"/>', NEWER_ATTRS.sub('', fixed))
            fixed = MACRO.sub('', ANDROID_ATTR_FORMAT.sub(r'<attr name="\1"/>', fixed))
            fixed = FRACTION_DIMEN.sub(r'<item name="\1" type="dimen">\2</item>', fixed)
        else:
            fixed = fixed.replace('="@id/', '="@+id/')
        while '@macro/' in fixed:
            fixed = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], fixed)
        if fixed != text:
            open(p, 'w', encoding='utf-8').write(fixed)
    open(stamp, 'w').close()
    return out


def support_r(lib):
    """R of an android.support library from its R.txt: each name gets the id aapt gave it in the app's R (0 when
    androidx has no resource of that name); each styleable is re-sorted on the new ids, its indexes with it."""
    r_txt = os.path.join(lib, 'R.txt')
    if not os.path.exists(r_txt):
        return
    app_r = open(os.path.join(r_dir, *app_package.split('.'), 'R.java')).read()
    ids = {}
    for block in re.finditer(r'public static final class (\w+) \{(.*?)\n    \}', app_r, re.S):
        for name, value in re.findall(r'public static final int (\w+)=(0x[0-9a-fA-F]+);', block.group(2)):
            ids[(block.group(1), name)] = int(value, 16)
    types, arrays, attr_names = {}, {}, {}
    for line in open(r_txt, encoding='utf-8'):
        parts = line.split()
        if parts[0] == 'int[]':
            array = arrays[parts[2]] = ([int(v.strip(','), 16) for v in parts[4:-1] if v.strip(',')], [])
        elif parts[1] == 'styleable':
            array[1].append((parts[2], int(parts[3])))
        else:
            types.setdefault(parts[1], []).append(parts[2])
            if parts[1] == 'attr':
                attr_names[int(parts[3], 16)] = parts[2]
    package = package_of(os.path.join(lib, 'AndroidManifest.xml'))
    out = ['package %s;' % package, '', 'public final class R {']
    for kind, names in types.items():
        out.append('    public static final class %s {' % kind)
        out += ['        public static int %s = 0x%x;' % (n, ids.get((kind, 'support_' + n), ids.get((kind, n), 0)))
                for n in names]
        out.append('    }')
    out.append('    public static final class styleable {')
    new_of = lambda old: old if old < 0x7f000000 else ids.get(('attr', attr_names.get(old, '')), 0)
    for name, (old, index_names) in arrays.items():
        new = sorted(new_of(v) for v in old)
        out.append('        public static int[] %s = {%s};' % (name, ', '.join('0x%x' % v for v in new)))
        out += ['        public static int %s = %d;' % (n, new.index(new_of(old[i]))) for n, i in index_names]
    out += ['    }', '}']
    folder = os.path.join(r_dir, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, 'R.java'), 'w').write('\n'.join(out) + '\n')


def support_layouts(libs):
    """The support libraries' layouts that name android.support classes (appcompat's window, menus, dialogs), copied
    under support_<name> for aapt: androidx's layouts of the same names inflate androidx's widgets, which a support
    screen casts to its own (support_r points each support R.layout at its copy)."""
    out = os.path.join(target, 'support-res')
    shutil.rmtree(out, ignore_errors=True)
    copied = {}
    for lib in libs:
        for folder, _, files in os.walk(os.path.join(lib, 'res')):
            if os.path.basename(folder).startswith('layout'):
                for f in files:
                    text = open(os.path.join(folder, f), encoding='utf-8').read()
                    if '<android.support.' in text:
                        copied[(os.path.basename(folder), f)] = text
    names = {f[:-len('.xml')] for _, f in copied}
    for (folder, f), text in copied.items():
        text = re.sub(r'@layout/(\w+)', lambda m: '@layout/support_' + m.group(1) if m.group(1) in names else m.group(0), text)
        os.makedirs(os.path.join(out, folder), exist_ok=True)
        open(os.path.join(out, folder, 'support_' + f), 'w', encoding='utf-8').write(text)
    return out if copied else None


def package_of(manifest_path):
    text = open(manifest_path, encoding='utf-8').read()
    return re.search(r'package="([^"]+)"', text).group(1)


def main():
    os.makedirs(classes, exist_ok=True)
    libraries = [unpack_aar(os.path.join(aars, f)) for f in sorted(os.listdir(aars)) if f.endswith('.aar')] \
        if os.path.isdir(aars) else []
    # The android.support libraries of the old generation, unpacked after androidx.
    # Their resources are older copies of androidx's under the same names, whose attributes aapt refuses twice:
    # they stay out of aapt, and each gets an R from its R.txt with the ids aapt gave those names (support_r),
    # but for the layouts that name support widgets, which go in under names of their own (support_layouts).
    support_aars = os.path.join(target, 'support-aars')
    support_libs = [unpack_aar(os.path.join(support_aars, f), keep_existing=True)
                    for f in sorted(os.listdir(support_aars)) if f.endswith('.aar')] \
        if os.path.isdir(support_aars) else []
    test_aars = os.path.join(target, 'test-aars')
    if os.path.isdir(test_aars):
        for f in sorted(os.listdir(test_aars)):
            if f.endswith('.aar'):
                unpack_aar(os.path.join(test_aars, f), os.path.join(target, 'test-classes'))
    packages, res_dirs = [], []
    for lib in libraries:
        m = os.path.join(lib, 'AndroidManifest.xml')
        if os.path.exists(m):
            p = package_of(m)
            if p not in packages and p != app_package:
                packages.append(p)
        if os.path.isdir(os.path.join(lib, 'res')):
            res_dirs.append(os.path.join(lib, 'res'))
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest, '-S', res]
    own_layouts = support_layouts(support_libs)
    for d in res_dirs + ([own_layouts] if own_layouts else []):
        cmd += ['-S', d]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', framework, '-J', r_dir, '-F', os.path.join(target, 'resources.ap_')]
    # The bug-report SDK copy's own R classes (its resources are in the app's res, values/*_bug_report*.xml).
    packages += ['com.instabug.library', 'com.instabug.bug', 'com.instabug.survey', 'com.instabug.featuresrequest']
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    subprocess.run(cmd, check=True)
    # androidx.core reads ColorStateListItem_android_lStar, which the API 29 aapt dropped above: it gets
    # the index of the library's own lStar attribute, which the same color state list item reads next.
    for root, _, files in os.walk(r_dir):
        for name in files:
            path = os.path.join(root, name)
            text = open(path).read()
            own = re.search(r'public static final int ColorStateListItem_lStar\s*=\s*(\d+);', text)
            if own and 'ColorStateListItem_android_lStar' not in text:
                text = text.replace(own.group(0), own.group(0) + '\n        public static final int ColorStateListItem_android_lStar = %s;' % own.group(1))
                open(path, 'w').write(text)
    for lib in support_libs:
        support_r(lib)
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % manifest)
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % app_package)
        if os.path.isdir(assets):
            f.write('android_merged_assets=%s\n' % assets)


if __name__ == '__main__':
    main()
