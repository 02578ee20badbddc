#!/usr/bin/env python3
"""android-libs build step: unpacks the AARs that Maven copied to TARGET/aar-files (classes into
TARGET/classes, res made readable for Debian's aapt v1 and its API 29 framework table), runs aapt
over the app's manifest, res and assets (R.java, TARGET/resources.ap_), writes an R class for each
library package, and the file through which Robolectric finds the app's manifest and resources."""
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

target, main = (os.path.abspath(a) for a in sys.argv[1:3])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
A = '{http://schemas.android.com/apk/res/android}'
aar_dir, res_root, classes = (os.path.join(target, d) for d in ('aar', 'aar-res', 'classes'))
aars = sorted(glob.glob(os.path.join(target, 'aar-files', '*.aar')))
stamp = os.path.join(target, 'aar.stamp')
key = '\n'.join(os.path.basename(a) + ' ' + str(os.path.getsize(a)) for a in aars)


def framework_names():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x01[0-9a-f]{6} android:([a-z]+/[A-Za-z0-9_.]+)', out))


def too_new(d):
    m = re.search(r'-v(\d+)$', os.path.basename(d))
    return m and int(m.group(1)) > 29


DROPPED = set()


def unpack():
    shutil.rmtree(res_root, ignore_errors=True)
    os.makedirs(classes, exist_ok=True)
    known = framework_names()
    ok = lambda kind, name: f'{kind}/{name}' in known

    def bad_ref(v):
        for kind, name in re.findall(r'[@?]android:(?:(\w+)/)?([A-Za-z0-9_.]+)', v or ''):
            if not ok(kind or 'attr', name):
                return True
        return False
    packages = []
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            if 'AndroidManifest.xml' in z.namelist():
                pkg = ET.fromstring(z.read('AndroidManifest.xml')).get('package')
                if pkg:
                    packages.append(pkg)
            for n in z.namelist():
                if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                    with zipfile.ZipFile(z.open(n)) as j:
                        for e in j.namelist():
                            if e.endswith('/') or e == 'META-INF/MANIFEST.MF' or e.endswith('module-info.class') or e.startswith('META-INF/versions/'):
                                continue
                            dest = os.path.join(classes, e)
                            os.makedirs(os.path.dirname(dest), exist_ok=True)
                            with open(dest, 'wb') as f:
                                f.write(j.read(e))
            macros = {}
            resfiles = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            for n in resfiles:
                if n.endswith('.xml') and '/values' in n:
                    for m in ET.fromstring(z.read(n)).iter('macro'):
                        macros[m.get('name')] = (m.text or '').strip()
            for n in resfiles:
                d = os.path.dirname(n)
                if too_new(d):
                    continue
                dest = os.path.join(res_root, name, n)
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                data = z.read(n)
                if n.endswith('.xml'):
                    data = sanitize(ET.fromstring(data), '/values' in d, macros, ok, bad_ref)
                    if data is None:
                        continue
                with open(dest, 'wb') as f:
                    f.write(data)
    with open(os.path.join(target, 'aar-packages.txt'), 'w') as f:
        f.write('\n'.join(sorted(set(packages))))
    with open(os.path.join(target, 'dropped-attrs.txt'), 'w') as f:
        f.write(''.join(f'{s} {a}\n' for s, a in sorted(DROPPED)))


def fix_value(v, macros):
    if v and v.startswith('@macro/'):
        return macros.get(v[7:], v)
    return v


def sanitize(root, values, macros, ok, bad_ref):
    for e in root.iter():
        for k in list(e.attrib):
            if k.startswith(A) and not ok('attr', k[len(A):]) or bad_ref(e.get(k)):
                del e.attrib[k]
            else:
                e.set(k, fix_value(e.get(k), macros))
                if not values and e.get(k).startswith('@id/'):
                    e.set(k, '@+id/' + e.get(k)[4:])
        e.text = fix_value(e.text, macros)
    if values:
        for child in list(root):
            if child.tag == 'macro' or bad_ref(child.text) or any(bad_ref(i.text) for i in child.iter()):
                root.remove(child)
                continue
            if child.tag == 'id':
                child.tag, child.attrib = 'item', {'type': 'id', 'name': child.get('name')}
            if child.tag == 'dimen' and '%' in (child.text or ''):
                child.tag = 'item'
                child.set('type', 'dimen')
                child.set('format', 'fraction')
            if child.tag == 'declare-styleable':
                seen = set()
                for attr in list(child):
                    n = attr.get('name', '')
                    if n in seen or (n.startswith('android:') and not ok('attr', n[8:])):
                        if n not in seen:
                            DROPPED.add((child.get('name'), n[8:]))
                        child.remove(attr)
                        continue
                    seen.add(n)
                    if n.startswith('android:'):
                        attr.attrib.pop('format', None)
                        for sub in list(attr):
                            attr.remove(sub)
            if child.tag == 'style':
                for item in list(child):
                    n = item.get('name', '')
                    if n.startswith('android:') and not ok('attr', n[8:]):
                        child.remove(item)
    return ET.tostring(root, encoding='utf-8', xml_declaration=True)


if not os.path.exists(stamp) or open(stamp).read() != key:
    unpack()
    with open(stamp, 'w') as f:
        f.write(key)

gen = os.path.join(target, 'generated-sources', 'r')
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(gen)
libres = sorted(glob.glob(os.path.join(res_root, '*', 'res')))
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(main, 'AndroidManifest.xml'),
       '-S', os.path.join(main, 'res')]
for r in libres:
    cmd += ['-S', r]
if os.path.isdir(os.path.join(main, 'assets')):
    cmd += ['-A', os.path.join(main, 'assets')]
cmd += ['-I', FRAMEWORK, '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
subprocess.run(cmd, check=True)

rfile = os.path.join(gen, 'com', 'ts', 'mo', 'R.java')
src = open(rfile).read().replace('public static final class', 'public static class')


def restore_styleable_attrs(src):
    """Puts back into R's styleables the framework attributes newer than the API 29 table (e.g.
    android:lStar), with their runtime ids, so that library code finds their index fields."""
    dropped = [l.split() for l in open(os.path.join(target, 'dropped-attrs.txt')) if l.strip()]
    if not dropped:
        return src
    jar = os.path.join(target, 'android-all', 'android-all.jar')  # copied there by the module's dependency plugin
    out = subprocess.run(['javap', '-constants', '-cp', jar, 'android.R$attr'], capture_output=True, text=True).stdout
    ids = dict(re.findall(r'int (\w+) = (\d+);', out))
    for styleable, attr in dropped:
        if attr not in ids or f' {styleable}_android_{attr}=' in src:
            continue
        m = re.search(r'public static final int\[\] ' + styleable + r' = \{([^}]*)\};', src)
        if not m:
            continue
        vals = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(1))]
        new = int(ids[attr])
        pos = sum(1 for v in vals if v < new)
        vals.insert(pos, new)
        src = src[:m.start(1)] + ' ' + ', '.join(f'0x{v:08x}' for v in vals) + ' ' + src[m.end(1):]
        def shift(f):
            i = int(f.group(2))
            return f'{f.group(1)}{i + 1 if i >= pos else i};'
        src = re.sub(r'(public static final int ' + styleable + r'_\w+ ?= ?)(\d+);', shift, src)
        src = src.replace(f'public static final int[] {styleable} = {{', f'public static final int {styleable}_android_{attr}={pos};\n        public static final int[] {styleable} = {{', 1)
    return src


src = restore_styleable_attrs(src)
open(rfile, 'w').write(src)
inner = re.findall(r'public static class (\w+) \{', src)
for pkg in open(os.path.join(target, 'aar-packages.txt')).read().split():
    if pkg == 'com.ts.mo':
        continue
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    body = ''.join(f'public static final class {c} extends com.ts.mo.R.{c} {{}}\n' for c in inner)
    with open(os.path.join(d, 'R.java'), 'w') as f:
        f.write(f'package {pkg};\npublic final class R {{\n{body}}}\n')

cfg = os.path.join(classes, 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write(f'android_merged_manifest={os.path.join(main, "AndroidManifest.xml")}\n'
            f'android_resource_apk={os.path.join(target, "resources.ap_")}\n'
            'android_custom_package=com.ts.mo\n')
