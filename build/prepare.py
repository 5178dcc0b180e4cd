#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs, links the resources with Debian's aapt,
writes the R classes and Robolectric's test config, and lays out the sources that compile.

usage: prepare.py BUILD_DIR
- AAR classes (classes.jar and libs/*.jar) are unzipped into BUILD_DIR/classes, which is on every class path.
- AAR resources are copied to BUILD_DIR/aar-res/<name>, mended where Debian's aapt (framework-res API 29) rejects them.
- aapt links src/main/res with them into BUILD_DIR/resources.ap_ and the app's R; every library with an R.txt gets
  its own R with the final ids of its own symbols.
- BUILD_DIR/src-included holds src/main/java less the paths in build/excluded.txt.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, 'target'))
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.dordarex.whisperschina'
# Packages whose own code names an R of their package (generated alongside the app's R).
APP_R_PACKAGES = ['com.dordarex.whisperschina.base', 'com.dordarex.whisperschina.core.base',
                  'com.dordarex.whisperschina.core.design', 'com.dordarex.whisperschina.uikit',
                  'com.dordarex.whisperschina.feature.event', 'com.dordarex.whisperschina.feature.gift',
                  'com.dordarex.whisperschina.feature.homepage', 'com.dordarex.whisperschina.feature.luckydraw',
                  'com.dordarex.whisperschina.feature.setting', 'com.dordarex.whisperschina.feature.chat',
                  'com.dordarex.whisperschina.feature.feedback', 'com.dordarex.whisperschina.feature.recall',
                  'com.dordarex.whisperschina.feature.userguide', 'com.dordarex.whisperschina.home.profile',
                  'com.dordarex.whisperschina.feature.freebenefit.benefit_booking_submit',
                  'com.dordarex.whisperschina.databinding', 'unnamed']


def sh(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        raise SystemExit('failed: ' + ' '.join(cmd[:3]) + ' ...')
    return r.stdout


def unpack_aars():
    classes = os.path.join(OUT, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []  # (name, package, res dir or None, R.txt text)
    aars = os.path.join(OUT, 'aars')
    for f in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not f.endswith('.aar'):
            continue
        name = f[:-4]
        with zipfile.ZipFile(os.path.join(aars, f)) as z:
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with z.open(n) as j, zipfile.ZipFile(j) as jz:
                        for m in jz.namelist():
                            if m.endswith('.class') and not m.startswith('META-INF/'):
                                jz.extract(m, classes)
                            elif m.startswith('META-INF/') and m.endswith(('.kotlin_module', '.version')):
                                jz.extract(m, classes)
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            rtxt = z.read('R.txt').decode() if 'R.txt' in z.namelist() else ''
            res = None
            if any(n.startswith('res/') and not n.endswith('/') for n in z.namelist()):
                res = os.path.join(OUT, 'aar-res', name)
                shutil.rmtree(res, ignore_errors=True)
                for n in z.namelist():
                    if n.startswith('res/') and not n.endswith('/'):
                        z.extract(n, os.path.join(OUT, 'aar-res', name + '.tmp'))
                shutil.move(os.path.join(OUT, 'aar-res', name + '.tmp', 'res'), res)
                shutil.rmtree(os.path.join(OUT, 'aar-res', name + '.tmp'))
                mend_res(res)
            libs.append((name, package, res, rtxt))
    return libs


def api_of(folder):
    m = re.search(r'-v(\d+)$', folder)
    return int(m.group(1)) if m else 0


def mend_res(res):
    """Mend on the copies what Debian's aapt (API 29 framework) rejects."""
    for folder in os.listdir(res):
        if api_of(folder) > 29:
            shutil.rmtree(os.path.join(res, folder))
            continue
        for f in os.listdir(os.path.join(res, folder)):
            p = os.path.join(res, folder, f)
            if not f.endswith('.xml'):
                continue
            s = open(p, encoding='utf-8').read()
            t = s
            t = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', t)
            t = re.sub(r'<macro [^>]*>.*?</macro>', '', t, flags=re.S)
            t = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', t)
            t = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', t)
            t = re.sub(r'<attr name="android:lStar"\s*/>', '', t)
            t = re.sub(r'\s+android:lStar="[^"]*"', '', t)
            t = re.sub(r'<item name="android:lStar">[^<]*</item>', '', t)
            if folder.startswith('layout'):
                t = re.sub(r'"@id/', '"@+id/', t)
            t = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>',
                       r'<item type="dimen" format="fraction" name="\1">\2</item>', t)
            if t != s:
                open(p, 'w', encoding='utf-8').write(t)


def lay_sources():
    excluded = set()
    ex = os.environ.get('WHISPERS_EXCLUDED') or os.path.join(ROOT, 'build', 'excluded.txt')
    if os.path.exists(ex):
        excluded = {l.strip() for l in open(ex) if l.strip() and not l.startswith('#')}
    src = os.path.join(ROOT, 'src', 'main', 'java')
    dst = os.path.join(OUT, 'src-included')
    shutil.rmtree(dst, ignore_errors=True)
    for dp, _, fs in os.walk(src):
        for f in fs:
            p = os.path.join(dp, f)
            rel = os.path.relpath(p, ROOT)
            if rel in excluded or not f.endswith(('.kt', '.java')):
                continue
            t = os.path.join(dst, os.path.relpath(p, src))
            os.makedirs(os.path.dirname(t), exist_ok=True)
            os.link(p, t) if hasattr(os, 'link') else shutil.copy(p, t)


def link(libs):
    gen = os.path.join(OUT, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    manifest = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
           '-I', FRAMEWORK, '-J', gen, '-F', os.path.join(OUT, 'resources.ap_'),
           '--output-text-symbols', OUT]
    res, nav = stage_res()
    if res:
        cmd += ['-S', res]
    for _, _, r, _ in libs:
        if r:
            cmd += ['-S', r]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    sh(*cmd)
    symbols = {}
    for l in open(os.path.join(OUT, 'R.txt')):
        parts = l.rstrip('\n').split(' ', 3)
        symbols[(parts[1], parts[2])] = (parts[0], parts[3])
    app_r_path = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    app_r = open(app_r_path).read()
    if nav:  # graphs linked as xml: give them their R.navigation names too
        fields = ''.join(f'        public static final int {n}={symbols[("xml", n)][1]};\n' for n in nav)
        app_r = app_r.replace('public final class R {', 'public final class R {\n    public static final class navigation {\n' + fields + '    }', 1)
        open(app_r_path, 'w').write(app_r)
    for pkg in APP_R_PACKAGES:
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, 'R.java'), 'w').write(app_r.replace(f'package {APP_PACKAGE};', f'package {pkg};', 1))
    for name, pkg, _, rtxt in libs:
        if not rtxt.strip() or pkg == APP_PACKAGE:
            continue
        write_lib_r(gen, pkg, rtxt, symbols)
    return manifest


def stage_res():
    """Debian's aapt knows no navigation type: graphs are linked as xml resources (NavInflater reads either)."""
    res = os.path.join(ROOT, 'src', 'main', 'res')
    if not os.path.isdir(res):
        return None, []
    staged = os.path.join(OUT, 'res-staged')
    shutil.rmtree(staged, ignore_errors=True)
    nav = []
    for folder in os.listdir(res):
        target = folder
        if folder == 'navigation' or folder.startswith('navigation-'):
            target = 'xml' + folder[len('navigation'):]
            nav += [f[:-4] for f in os.listdir(os.path.join(res, folder)) if f.endswith('.xml')]
        shutil.copytree(os.path.join(res, folder), os.path.join(staged, target), dirs_exist_ok=True)
    pub = os.path.join(staged, 'values', 'public.xml')
    if os.path.exists(pub):
        s = open(pub, encoding='utf-8').read()
        open(pub, 'w', encoding='utf-8').write(s.replace('type="navigation"', 'type="xml"'))
    return staged, nav


def write_lib_r(gen, pkg, rtxt, symbols):
    types = {}
    for l in rtxt.splitlines():
        parts = l.split(' ', 3)
        if len(parts) < 4:
            continue
        kind, typ, name = parts[0], parts[1], parts[2]
        # android:lStar (API 31) is unknown to the API 29 framework: the library's own lStar stands for it
        key = (typ, name) if (typ, name) in symbols else (typ, name.replace('_android_lStar', '_lStar'))
        if key not in symbols:
            continue
        types.setdefault(typ, []).append((kind, name, symbols[key][1]))
    out = [f'package {pkg};', 'public final class R {']
    for typ, entries in sorted(types.items()):
        out.append(f'  public static final class {typ} {{')
        for kind, name, value in entries:
            if kind == 'int[]':
                out.append(f'    public static final int[] {name} = {value};')
            else:
                out.append(f'    public static final int {name} = {value};')
        out.append('  }')
    out.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(out) + '\n')


def test_config(manifest):
    d = os.path.join(OUT, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'test_config.properties'), 'w').write(
        f'android_resource_apk={os.path.join(OUT, "resources.ap_")}\n'
        f'android_merged_manifest={manifest}\n'
        f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    libs = unpack_aars()
    lay_sources()
    test_config(link(libs))
